// Stand-in for a Minecraft 1.8 client: node stubs/client.js NAME joins localhost
// offline as NAME, chats each input line, prints chat text and +NAME or -NAME for its player list.
const client = require('minecraft-protocol').createClient({ username: process.argv[2], version: '1.8.8' })
const names = {}
const text = part => typeof part === 'string' ? part : (part.text || '') + (part.extra || []).map(text).join('')
client.on('chat', packet => console.log(text(JSON.parse(packet.message))))
client.on('player_info', packet => packet.data.forEach(player => {
	if (packet.action === 'add_player') {
		names[player.uuid] = player.name
		console.log('+' + player.name)
	}
	if (packet.action === 'remove_player') console.log('-' + names[player.uuid])
}))
client.on('login', () => require('readline').createInterface({ input: process.stdin })
	.on('line', message => client.write('chat', { message }))
	.on('close', () => client.end()))
